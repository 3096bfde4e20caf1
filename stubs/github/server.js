// Stand-in for the GitHub API (not the real service): answers over HTTPS on 127.0.0.1:443 the
// requests that egit 2.1.5 makes for com.cytaria.util.GitHub, from data.json beside this file,
// keeping the issues and comments created through it in memory.
// Start it with start.sh, which makes the key; by hand: node server.js <token> <keys.p12> <password>
const fs = require('fs');
const https = require('https');
const path = require('path');

const [token, pfx, passphrase] = process.argv.slice(2);
const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const base = 'https://api.github.com';
const now = () => new Date().toISOString().replace(/\.\d+Z$/, 'Z');
const started = now();
const user = login => ({login: login, id: data.users.findIndex(u => u.login === login) + 1,
    url: base + '/users/' + login, html_url: 'https://github.com/' + login});
let nextId = 1;

const repositories = data.repositories.map(seed => {
    const repo = {
        id: nextId++, name: seed.name, full_name: seed.owner + '/' + seed.name, owner: user(seed.owner),
        description: seed.description, private: false, fork: false, has_issues: true,
        url: base + '/repos/' + seed.owner + '/' + seed.name, html_url: 'https://github.com/' + seed.owner + '/' + seed.name,
        created_at: started, updated_at: started,
        labels: seed.labels.map(label => Object.assign({url: base + '/repos/' + seed.owner + '/' + seed.name + '/labels/' + label.name}, label)),
        issues: [], comments: []
    };
    seed.issues.forEach(issue => addIssue(repo, issue, seed.owner));
    return repo;
});
const gists = data.gists.map(seed => ({
    id: String(nextId), url: base + '/gists/' + nextId++, description: seed.description, public: true, user: user(seed.owner), comments: 0,
    files: Object.fromEntries(Object.entries(seed.files).map(([name, file]) =>
        [name, {filename: name, size: file.content.length, content: file.content}])),
    created_at: started, updated_at: started
}));

function addIssue(repo, fields, login) {
    const number = repo.issues.length + 1;
    const issue = {
        id: nextId++, number: number, title: fields.title, body: fields.body || '', state: fields.state || 'open',
        user: user(login), comments: 0, created_at: now(), updated_at: now(),
        labels: repo.labels.filter(label => (fields.labels || []).includes(label.name)),
        url: repo.url + '/issues/' + number, html_url: repo.html_url + '/issues/' + number
    };
    repo.issues.push(issue);
    return issue;
}

function publicRepo(repo) {
    const {labels, issues, comments, ...shown} = repo;
    return Object.assign(shown, {open_issues: issues.filter(issue => issue.state === 'open').length});
}

function inState(issue, state) {
    return state === 'all' || issue.state === (state || 'open');
}

function route(method, parts, query, body, login) {
    const repo = parts[0] === 'repos' && repositories.find(r => r.full_name === parts[1] + '/' + parts[2]);
    const issue = repo && parts[3] === 'issues' && parts[4] && repo.issues.find(i => i.number === Number(parts[4]));
    if (method === 'GET' && parts[0] === 'users' && parts[2] === 'gists') {
        return [200, gists.filter(gist => gist.user.login === parts[1])];
    }
    if (method === 'GET' && parts[0] === 'users' && parts[2] === 'repos') {
        return [200, repositories.filter(r => r.owner.login === parts[1]).map(publicRepo)];
    }
    if (method === 'GET' && parts.join('/').startsWith('legacy/issues/search/')) {
        // legacy/issues/search/<owner>/<repo>/<state>/<keyword>: the keyword in the title or body.
        const searched = repositories.find(r => r.full_name === parts[3] + '/' + parts[4]);
        const keyword = decodeURIComponent(parts[6] || '').toLowerCase();
        return searched ? [200, {issues: searched.issues
            .filter(i => inState(i, parts[5]) && (i.title + ' ' + i.body).toLowerCase().includes(keyword))
            .map(i => Object.assign({}, i, {user: i.user.login, labels: i.labels.map(label => label.name), votes: 0, position: 1}))}]
            : [404, {message: 'Not Found'}];
    }
    if (!repo) {
        return [404, {message: 'Not Found'}];
    }
    if (method === 'GET' && parts.length === 3) {
        return [200, publicRepo(repo)];
    }
    if (method === 'GET' && parts[3] === 'labels') {
        return [200, repo.labels];
    }
    if (parts[3] === 'issues' && parts.length === 4) {
        if (method === 'GET') {
            return [200, repo.issues.filter(i => inState(i, query.get('state')))];
        }
        if (method === 'POST' && login) {
            return [201, addIssue(repo, body, login)];
        }
    }
    if (!issue) {
        return [404, {message: 'Not Found'}];
    }
    if (method === 'GET' && parts.length === 5) {
        return [200, issue];
    }
    if (method === 'POST' && login && parts.length === 5) {
        ['title', 'body', 'state'].filter(field => body[field] !== undefined).forEach(field => issue[field] = body[field]);
        if (body.labels) {
            issue.labels = repo.labels.filter(label => body.labels.includes(label.name));
        }
        issue.updated_at = now();
        return [200, issue];
    }
    if (method === 'POST' && login && parts[5] === 'comments') {
        const comment = {id: nextId, url: repo.url + '/issues/comments/' + nextId++, body: body.body,
            user: user(login), created_at: now(), updated_at: now()};
        repo.comments.push(comment);
        issue.comments++;
        return [201, comment];
    }
    return [login ? 404 : 401, {message: login ? 'Not Found' : 'Requires authentication'}];
}

https.createServer({pfx: fs.readFileSync(pfx), passphrase: passphrase}, (req, res) => {
    let body = '';
    req.on('data', chunk => body += chunk);
    req.on('end', () => {
        const url = new URL(req.url, base);
        const auth = req.headers.authorization;
        // The token's user is the first user of data.json.
        const [status, answer] = auth && auth !== 'token ' + token
            ? [401, {message: 'Bad credentials'}]
            : route(req.method, url.pathname.split('/').filter(part => part), url.searchParams,
                body ? JSON.parse(body) : {}, auth ? data.users[0].login : null);
        res.writeHead(status, {'Content-Type': 'application/json'});
        res.end(JSON.stringify(answer));
    });
}).listen(443, '127.0.0.1');
